/*
 * Company settings read from JSON, with field names that match the snake_case keys. The nested
 * getters never return null, because a missing config or colour_config yields a new empty object.
 * Chained calls such as getConfig().getColourConfig().getToggleCompany() are therefore null-free
 * up to the last value, which itself may be null.
 */
package com.chat.base.entity;

public class CompanyConfig {
    private String company_name;
    private String company_code;
    private String app_name;
    private String logo;
    private int is_default;
    private Config config;

    public String getCompanyName() {
        return company_name;
    }

    public String getCompanyCode() {
        return company_code;
    }

    public String getAppName() {
        return app_name;
    }

    public String getLogo() {
        return logo;
    }

    public int getDefault() {
        return is_default;
    }

    public Config getConfig() {
        return config == null ? new Config() : config;
    }

    public static class Config {
        private ColourConfig colour_config;

        public ColourConfig getColourConfig() {
            return colour_config == null ? new ColourConfig() : colour_config;
        }
    }

    public static class ColourConfig {
        private String toggle_company;

        public String getToggleCompany() {
            return toggle_company;
        }
    }
}
