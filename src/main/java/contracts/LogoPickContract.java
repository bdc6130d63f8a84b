package contracts;

import androidx.activity.result.contract.ActivityResultContracts;

/** Picks a logo image on the device; the result is its Uri, or null. */
public final class LogoPickContract extends ActivityResultContracts.GetContent {
}
