/*
 * Stand-in for JPush's TagAliasCallback (cn.jpush.android; push is an outside service): the answer to
 * setting an alias.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
