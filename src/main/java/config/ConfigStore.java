/*
 * Holds an initially empty cache map and a provider; the context argument is not stored.
 */
package config;

import android.content.Context;

import java.util.HashMap;

public final class ConfigStore {
    public final HashMap cache = new HashMap();
    public final t8.a_2<h8.a_2> provider;

    public ConfigStore(Context context, t8.a_2<h8.a_2> provider) {
        this.provider = provider;
    }
}
