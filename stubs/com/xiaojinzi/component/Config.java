// Stand-in for the router library com.xiaojinzi.component (not served by any registry): only the members this app and its generated route tables use.
package com.xiaojinzi.component;

import android.app.Application;

/** The router's settings: the application and the scheme of the app's own route URLs. */
public final class Config {

    private final Application application;
    private final String defaultScheme;

    private Config(Builder builder) {
        this.application = builder.application;
        this.defaultScheme = builder.defaultScheme;
    }

    public static Builder with(Application application) {
        return new Builder(application);
    }

    public Application getApplication() {
        return application;
    }

    /** The scheme of route URLs such as {@code router://app/login}. */
    public String getDefaultScheme() {
        return defaultScheme;
    }

    public static final class Builder {
        private final Application application;
        private String defaultScheme = "router";

        private Builder(Application application) {
            this.application = application;
        }

        public Builder defaultScheme(String defaultScheme) {
            this.defaultScheme = defaultScheme;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
