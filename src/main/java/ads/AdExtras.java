/*
 * Carries a mutable, string-keyed map of extra values as mediation network extras.
 */
package ads;

import com.google.ads.mediation.NetworkExtras;

import java.util.HashMap;

@Deprecated
public final class AdExtras implements NetworkExtras {
    public final HashMap<String, Object> extras = new HashMap<>();
}
