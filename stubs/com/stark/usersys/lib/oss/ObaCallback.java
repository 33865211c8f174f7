// Stand-in for com.stark.usersys's object-bucket callback (not served by the registry).
package com.stark.usersys.lib.oss;

public interface ObaCallback {
    void onSuccess(String path);

    void onFail();
}
