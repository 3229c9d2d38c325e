package com.evlerio.reader.domain.bookshelf;

import android.text.TextUtils;

import java.util.Objects;

/**
 * The sign-in event shown in the shelf's pull-down: its title, button text and page, valid until
 * its end time.
 */
public class SignInStatus {
    public final String title;
    public final String buttonText;
    public final String url;
    public final long endTime;

    public SignInStatus(String title, String buttonText, String url, long endTime) {
        this.title = title;
        this.buttonText = buttonText;
        this.url = url;
        this.endTime = endTime;
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(title) && System.currentTimeMillis() < endTime;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SignInStatus)) {
            return false;
        }
        SignInStatus status = (SignInStatus) other;
        return TextUtils.equals(title, status.title) && TextUtils.equals(buttonText, status.buttonText)
                && TextUtils.equals(url, status.url) && endTime == status.endTime;
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, buttonText, url, endTime);
    }
}
