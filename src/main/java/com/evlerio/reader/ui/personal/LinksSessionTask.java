/*
 * Fetches a banner map for the personal account in a web session and fills the host's links
 * container with one image view per entry. Each entry's value is loaded as the image with Glide,
 * and its key is the address opened on click. Entries are indexed from 0 in the map's iteration
 * order, which for a LinkedHashMap is insertion order. An empty map or a failed session hides the
 * container and shows the empty view.
 */
package com.evlerio.reader.ui.personal;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evlerio.reader.common.webservices.WebResult;
import com.evlerio.reader.common.webservices.evlerio.BookUploadApi;
import com.evlerio.reader.domain.account.AccountHandle;
import com.evlerio.reader.domain.account.AccountManager;
import com.evlerio.reader.domain.account.PersonalAccount;

import java.util.LinkedHashMap;

class LinksSessionTask extends PersonalWebSession {
    final AccountHandle account = new AccountHandle(AccountManager.get().getAccount(PersonalAccount.class));
    final PersonalController host;
    /**
     * Starts as an empty result rather than null, and onSessionTry replaces it.
     */
    private WebResult<LinkedHashMap<String, String>> result = new WebResult<>();

    LinksSessionTask(PersonalController host) {
        super(host);
        this.host = host;
    }

    @Override // com.evlerio.reader.ui.personal.PersonalWebSession
    protected void onSessionTry() throws Exception {
        this.result = new BookUploadApi(this, this.account).queryBanners();
    }

    @Override // com.evlerio.reader.ui.personal.PersonalWebSession
    protected void onSessionSucceeded() {
        // Example: a map with two entries adds views indexed 0 and 1, then hides the empty view
        // and shows the container.
        if (!this.result.value.isEmpty()) {
            int index = 0;
            // Views are appended to whatever linksContainer already holds, and nothing is removed
            // first.
            for (String key : this.result.value.keySet()) {
                this.host.linksContainer.addView(createLinkView(index, key, this.result.value.get(key)));
                index++;
            }
            // 8 is View.GONE and 0 is View.VISIBLE.
            this.host.emptyView.setVisibility(8);
            this.host.linksContainer.setVisibility(0);
            return;
        }
        this.host.emptyView.setVisibility(0);
        this.host.linksContainer.setVisibility(8);
    }

    @Override // com.evlerio.reader.ui.personal.PersonalWebSession
    protected void onSessionFailed() {
        this.host.emptyView.setVisibility(0);
        this.host.linksContainer.setVisibility(8);
    }

    /**
     * The image request uses the application context, so it is bound to the application's
     * lifecycle rather than the host's.
     */
    private View createLinkView(int index, String name, String url) {
        ImageView imageView = new ImageView(this.host.getContext());
        Glide.with(this.host.getContext().getApplicationContext()).load(url).into(imageView);
        // The expose event is handed to runAfterActive instead of being reported at once.
        this.host.runAfterActive(new LinkExposeRunnable(this, index));
        imageView.setOnClickListener(new LinkClickListener(this, index, name));
        return imageView;
    }
}
