/*
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize; sharing is an outside service): a link to
 * share, with its title and description.
 */
package com.umeng.socialize.media;

public class UMWeb {
    final String url;
    String title, description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
