package contracts;

import androidx.activity.result.contract.ActivityResultContracts;

/** Picks an image on the device (launched with "image/*"); the result is its Uri, or null. */
public final class PickImageContract extends ActivityResultContracts.GetContent {
}
