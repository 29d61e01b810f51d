package com.solnotor.mvp.model;

/**
 * A message that a web page sends to the app through its JavaScript bridge: "html" opens the page
 * with its title in a new screen, "native" names an app screen or action in page (with a value
 * for some actions).
 */
public class WebViewBean {

    private String type;
    private String page;
    private String title;
    private String value;

    public String getType() {
        return type;
    }

    public String getPage() {
        return page;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
