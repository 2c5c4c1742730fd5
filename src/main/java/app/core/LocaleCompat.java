/*
 * Static helpers that set a Configuration's locale list from the LocaleWrapper inside a
 * ConfigHolder, or read that list back.
 */
package app.core;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleCompat {

    public static void setLocaleList(Configuration configuration, ConfigHolder configHolder) {
        configuration.setLocales(((LocaleWrapper) configHolder.wrapper).localeList);
    }

    public static LocaleList getLocaleList(Configuration configuration) {
        return configuration.getLocales();
    }

}
