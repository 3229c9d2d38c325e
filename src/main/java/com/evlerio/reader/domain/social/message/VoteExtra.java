package com.evlerio.reader.domain.social.message;

/** The extra of a vote message: the kind of vote. */
public class VoteExtra {
    public static class Vote {
        public final int voteType;

        Vote(int voteType) {
            this.voteType = voteType;
        }
    }

    public final Vote vote;

    VoteExtra(int voteType) {
        this.vote = new Vote(voteType);
    }
}
