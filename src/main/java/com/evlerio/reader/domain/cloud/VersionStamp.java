/*
 * Three-part version stamp; two stamps are equal only when all three longs match.
 */
package com.evlerio.reader.domain.cloud;

public class VersionStamp {
    public long first = 0;
    public long second = 0;
    public long third = 0;

    @Override
    public boolean equals(Object object) {
        if (object instanceof VersionStamp) {
            VersionStamp that = (VersionStamp) object;
            return this.first == that.first && this.second == that.second && this.third == that.third;
        }
        return false;
    }

    // Counts how many of the three stamps are later than the given value
    public int countNewerThan(long stamp) {
        // For example, first 5, second 10 and third 15 with stamp 9 gives 2. Equal values do not
        // count, so stamp 15 gives 0.
        int cnt = 0;
        if (this.first > stamp) {
            cnt = 0 + 1;
        }
        if (this.second > stamp) {
            cnt++;
        }
        if (this.third > stamp) {
            return cnt + 1;
        }
        return cnt;
    }
}
