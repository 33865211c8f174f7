// Stand-in for com.stark.usersys's object-bucket accessor (not served by the registry).
package com.stark.usersys.lib.oss;

public interface OssBucketAccessor {
    void asyncUpload(String objKey, byte[] data, ObaCallback callback);

    void delete(String objKey, ObaCallback callback);

    String getObjKeyFromUrl(String url);
}
