// Stand-in for com.stark.usersys's UserOssClient (not served by the registry): what the upload glue
// (app.belsatix) reads.
package com.stark.usersys.lib;

import com.stark.usersys.lib.oss.ObaCallback;
import com.stark.usersys.lib.oss.OssBucketAccessor;

public class UserOssClient {
    public OssBucketAccessor mAccessor;

    /** Gets the bucket accessor (null when there is none). */
    public interface c {
        void a(OssBucketAccessor accessor);
    }

    /** An upload's outcome, told to the uploader's callback. */
    public static class b {
        public final UserOssClient this$0;
        private final ObaCallback callback;

        public b(UserOssClient client, ObaCallback callback) {
            this$0 = client;
            this.callback = callback;
        }

        public void onFail() {
            if (callback != null) callback.onFail();
        }
    }
}
