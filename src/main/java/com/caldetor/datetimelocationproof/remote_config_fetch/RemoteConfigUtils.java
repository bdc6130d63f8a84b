/*
 * Pulls JSON-encoded settings from Firebase Remote Config, parses three keys into static holders,
 * and exposes getters that read the first entry of each parsed list. fetchDataFromRemoteConfig
 * initializes Firebase, sets a zero fetch interval, loads XML defaults and starts
 * fetchAndActivate. Only when that task succeeds does the callback read the update, transfer and
 * more-apps strings and let Gson fill the static fields. The getters share that static state, so
 * they must run after a successful fetch: most call checkNotNull and throw while the data is null,
 * while getMoreApps and getUpdateType fall back to an empty list and 0.
 */
package com.caldetor.datetimelocationproof.remote_config_fetch;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import com.caldetor.datetimelocationproof.R;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigUtils {
    /**
     * Single access point for the getters and the fetch; it is built with the marker constructor,
     * whose null argument is ignored.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Remote Config key for the more-apps JSON; this key and the other two are assigned in the
     * static initializer at the end of the class.
     */
    static final String MORE_APPS;
    /**
     * Set by fetchDataFromRemoteConfig and read again inside its completion callback; null until
     * the first fetch call.
     */
    static FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Parsed results of the three keys. They stay null until a fetch succeeds, and are also null
     * after a success in which the key held its placeholder value; each later successful fetch
     * overwrites them.
     */
    static Companion.MoreAppsData moreAppsData;
    static Companion.TransferData transferData;
    static Companion.UpdateData updateData;
    static final String UPDATE_STR;
    static final String TRANSFER_STR;

    public static final class Companion {
        /**
         * Returns the parsed "otherapps" list when more-apps data exists, otherwise a fresh empty
         * list; if the data exists but its JSON had no "otherapps" array, checkNotNull throws
         * instead.
         */
        public final ArrayList<MoreAppsData.MoreAppsDetails> getMoreApps() {
            if (moreAppsData != null) {
                MoreAppsData moreAppsData = RemoteConfigUtils.moreAppsData;
                Intrinsics.checkNotNull(moreAppsData);
                ArrayList<MoreAppsData.MoreAppsDetails> moreAppsList = moreAppsData.getMoreAppsList();
                Intrinsics.checkNotNull(moreAppsList);
                return moreAppsList;
            }
            return new ArrayList<>();
        }

        /**
         * Reads the link of the first transfer entry; throws NullPointerException when the
         * transfer data, its list or the link is null, and IndexOutOfBoundsException when the list
         * is empty.
         */
        public final String getTransferLink() {
            TransferData transferData = RemoteConfigUtils.transferData;
            Intrinsics.checkNotNull(transferData);
            ArrayList<TransferData.TransferDetails> transfer = transferData.getTransfer();
            Intrinsics.checkNotNull(transfer);
            String link = transfer.get(0).getLink();
            Intrinsics.checkNotNull(link);
            return link;
        }

        /**
         * Same first-entry lookup as getTransferLink, returning transfer_text with the same
         * exceptions on missing data.
         */
        public final String getTransferText() {
            TransferData transferData = RemoteConfigUtils.transferData;
            Intrinsics.checkNotNull(transferData);
            ArrayList<TransferData.TransferDetails> transfer = transferData.getTransfer();
            Intrinsics.checkNotNull(transfer);
            String transfer_text = transfer.get(0).getTransfer_text();
            Intrinsics.checkNotNull(transfer_text);
            return transfer_text;
        }

        /**
         * Same path again, returning transfer_title.
         */
        public final String getTransferTitle() {
            TransferData transferData = RemoteConfigUtils.transferData;
            Intrinsics.checkNotNull(transferData);
            ArrayList<TransferData.TransferDetails> transfer = transferData.getTransfer();
            Intrinsics.checkNotNull(transfer);
            String transfer_title = transfer.get(0).getTransfer_title();
            Intrinsics.checkNotNull(transfer_title);
            return transfer_title;
        }

        /**
         * Reads update_text from the first update entry; like the transfer getters it has no
         * fallback and throws when no update data was parsed.
         */
        public final String getUpdateText() {
            UpdateData updateData = RemoteConfigUtils.updateData;
            Intrinsics.checkNotNull(updateData);
            ArrayList<UpdateData.UpdateDetails> update = updateData.getUpdate();
            Intrinsics.checkNotNull(update);
            String update_text = update.get(0).getUpdate_text();
            Intrinsics.checkNotNull(update_text);
            return update_text;
        }

        /**
         * Same lookup as getUpdateText, returning update_title.
         */
        public final String getUpdateTitle() {
            UpdateData updateData = RemoteConfigUtils.updateData;
            Intrinsics.checkNotNull(updateData);
            ArrayList<UpdateData.UpdateDetails> update = updateData.getUpdate();
            Intrinsics.checkNotNull(update);
            String update_title = update.get(0).getUpdate_title();
            Intrinsics.checkNotNull(update_title);
            return update_title;
        }

        /**
         * Returns 0 when no update data is held, otherwise the first entry's update_type parsed as
         * an int; "2" gives 2, while a non-numeric string throws NumberFormatException.
         */
        public final int getUpdateType() {
            int i;
            if (RemoteConfigUtils.updateData != null) {
                UpdateData updateData = RemoteConfigUtils.updateData;
                Intrinsics.checkNotNull(updateData);
                ArrayList<UpdateData.UpdateDetails> update = updateData.getUpdate();
                Intrinsics.checkNotNull(update);
                String update_type = update.get(0).getUpdate_type();
                Intrinsics.checkNotNull(update_type);
                i = Integer.parseInt(update_type);
            } else {
                i = 0;
            }
            return i;
        }

        /**
         * Treats the first transfer entry's enable string as a number: "0" gives false, any other
         * integer such as "1" gives true, and non-numeric text throws NumberFormatException.
         */
        public final boolean isTransferAvailable() {
            TransferData transferData = RemoteConfigUtils.transferData;
            Intrinsics.checkNotNull(transferData);
            ArrayList<TransferData.TransferDetails> transfer = transferData.getTransfer();
            Intrinsics.checkNotNull(transfer);
            String enable = transfer.get(0).getEnable();
            Intrinsics.checkNotNull(enable);
            return Integer.parseInt(enable) != 0;
        }

        /**
         * Compares the first update entry's version_code with 18: "19" returns true, while "18" or
         * anything lower returns false; missing update data throws before the comparison is
         * reached.
         */
        public final boolean isUpdateAvailable() {
            UpdateData updateData = RemoteConfigUtils.updateData;
            Intrinsics.checkNotNull(updateData);
            ArrayList<UpdateData.UpdateDetails> update = updateData.getUpdate();
            Intrinsics.checkNotNull(update);
            String version_code = update.get(0).getVersion_code();
            Intrinsics.checkNotNull(version_code);

            int parseInt = Integer.parseInt(version_code);
            return RemoteConfigUtils.updateData != null && parseInt > 18;
        }

        /**
         * Starts an asynchronous refresh and returns at once; the static data fields change later
         * inside the callback, so they cannot be read right after this call returns.
         */
        public final void fetchDataFromRemoteConfig(Context context) {
            // Firebase must be initialized with a Context before getInstance can return the
            // default instance.
            FirebaseApp.initializeApp(context);
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            RemoteConfigUtils.mFirebaseRemoteConfig = firebaseRemoteConfig;
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            // A zero minimum interval lets every fetch reach the server instead of being answered
            // from the cached result.
            builder.setMinimumFetchIntervalInSeconds(0L);
            FirebaseRemoteConfigSettings firebaseRemoteConfigSettings = builder.build();
            FirebaseRemoteConfig firebaseRemoteConfig2 = RemoteConfigUtils.mFirebaseRemoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig2);
            firebaseRemoteConfig2.setConfigSettingsAsync(firebaseRemoteConfigSettings);
            FirebaseRemoteConfig firebaseRemoteConfig3 = RemoteConfigUtils.mFirebaseRemoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig3);
            // Values from this XML resource are what getString returns for a key the server does
            // not supply.
            firebaseRemoteConfig3.setDefaultsAsync(R.xml.remote_config_defaults);
            FirebaseRemoteConfig firebaseRemoteConfig4 = RemoteConfigUtils.mFirebaseRemoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig4);
            firebaseRemoteConfig4.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // On a failed fetch nothing is reassigned, so the fields keep whatever an
                    // earlier success stored.
                    if (task.isSuccessful()) {
                        // A value equal to "1.0" is treated as absent and becomes null; the
                        // transfer and more-apps keys below use "1.1" the same way.
                        String string = !Intrinsics.areEqual(RemoteConfigUtils.mFirebaseRemoteConfig.getString(RemoteConfigUtils.UPDATE_STR), "1.0") ? RemoteConfigUtils.mFirebaseRemoteConfig.getString(RemoteConfigUtils.UPDATE_STR) : null;
                        FirebaseRemoteConfig firebaseRemoteConfig = RemoteConfigUtils.mFirebaseRemoteConfig;
                        Intrinsics.checkNotNull(firebaseRemoteConfig);
                        String string2 = !Intrinsics.areEqual(firebaseRemoteConfig.getString(RemoteConfigUtils.TRANSFER_STR), "1.1") ? RemoteConfigUtils.mFirebaseRemoteConfig.getString(RemoteConfigUtils.TRANSFER_STR) : null;
                        FirebaseRemoteConfig firebaseRemoteConfig2 = RemoteConfigUtils.mFirebaseRemoteConfig;
                        Intrinsics.checkNotNull(firebaseRemoteConfig2);
                        String string3 = !Intrinsics.areEqual(firebaseRemoteConfig2.getString(RemoteConfigUtils.MORE_APPS), "1.1") ? RemoteConfigUtils.mFirebaseRemoteConfig.getString(RemoteConfigUtils.MORE_APPS) : null;
                        // Gson returns null for a null input string, so a placeholder value leaves
                        // the matching field null; malformed JSON makes fromJson throw inside this
                        // callback.
                        RemoteConfigUtils.updateData = (UpdateData) new Gson().fromJson(string, new TypeToken<UpdateData>() {
                        }.getType());
                        RemoteConfigUtils.transferData = (TransferData) new Gson().fromJson(string2, new TypeToken<TransferData>() {
                        }.getType());
                        RemoteConfigUtils.moreAppsData = (MoreAppsData) new Gson().fromJson(string3, new TypeToken<MoreAppsData>() {
                        }.getType());
                    }
                }
            });
        }

        /**
         * Gson target for the more-apps key: the JSON object's "otherapps" array becomes
         * moreAppsList.
         */
        public static final class MoreAppsData {
            @SerializedName("otherapps")
            private ArrayList<MoreAppsDetails> moreAppsList;

            /**
             * One entry of that array; every field is a string bound to its JSON key through
             * SerializedName.
             */
            public static final class MoreAppsDetails {
                @SerializedName("app_desc")
                private String app_desc;
                /**
                 * The JSON key is matched exactly as written in this annotation, so the remote
                 * JSON must use that spelling for this field to be filled.
                 */
                @SerializedName("app_feature_garphic")
                private String app_feature_graphic;
                @SerializedName("app_icon_url")
                private String app_icon_url;
                @SerializedName("app_name")
                private String app_name;
                @SerializedName("app_package_name")
                private String app_package_name;
                @SerializedName("app_short_url")
                private String app_short_url;

                public final String getApp_desc() {
                    return this.app_desc;
                }

                public final String getApp_feature_graphic() {
                    return this.app_feature_graphic;
                }

                public final String getApp_icon_url() {
                    return this.app_icon_url;
                }

                public final String getApp_name() {
                    return this.app_name;
                }

                public final String getApp_package_name() {
                    return this.app_package_name;
                }

                public final String getApp_short_url() {
                    return this.app_short_url;
                }

                public final void setApp_desc(String str) {
                    this.app_desc = str;
                }

                public final void setApp_feature_graphic(String str) {
                    this.app_feature_graphic = str;
                }

                public final void setApp_icon_url(String str) {
                    this.app_icon_url = str;
                }

                public final void setApp_name(String str) {
                    this.app_name = str;
                }

                public final void setApp_package_name(String str) {
                    this.app_package_name = str;
                }

                public final void setApp_short_url(String str) {
                    this.app_short_url = str;
                }
            }

            public final ArrayList<MoreAppsDetails> getMoreAppsList() {
                return this.moreAppsList;
            }

            public final void setMoreAppsList(ArrayList<MoreAppsDetails> arrayList) {
                this.moreAppsList = arrayList;
            }
        }

        /**
         * Gson target for the update key: an "update" array of entries plus a "_update comment"
         * string that none of the getters read.
         */
        public static final class UpdateData {
            @SerializedName("update")
            private ArrayList<UpdateDetails> update;
            @SerializedName("_update comment")
            private String update_comment;

            /**
             * Numeric values such as update_type and version_code are held as strings and only
             * parsed by the Companion getters.
             */
            public static final class UpdateDetails {
                @SerializedName("update_text")
                private String update_text;
                @SerializedName("update_title")
                private String update_title;
                @SerializedName("update_type")
                private String update_type;
                @SerializedName("version_code")
                private String version_code;

                public final String getUpdate_text() {
                    return this.update_text;
                }

                public final String getUpdate_title() {
                    return this.update_title;
                }

                public final String getUpdate_type() {
                    return this.update_type;
                }

                public final String getVersion_code() {
                    return this.version_code;
                }

                public final void setUpdate_text(String str) {
                    this.update_text = str;
                }

                public final void setUpdate_title(String str) {
                    this.update_title = str;
                }

                public final void setUpdate_type(String str) {
                    this.update_type = str;
                }

                public final void setVersion_code(String str) {
                    this.version_code = str;
                }
            }

            public final ArrayList<UpdateDetails> getUpdate() {
                return this.update;
            }

            public final String getUpdate_comment() {
                return this.update_comment;
            }

            public final void setUpdate(ArrayList<UpdateDetails> arrayList) {
                this.update = arrayList;
            }

            public final void setUpdate_comment(String str) {
                this.update_comment = str;
            }
        }

        /**
         * Gson target for the transfer key, shaped like UpdateData: a "transfer" array and a
         * "_transfer comment" string that the getters ignore.
         */
        public static final class TransferData {
            @SerializedName("transfer")
            private ArrayList<TransferDetails> transfer;
            @SerializedName("_transfer comment")
            private String transfer_comment;

            /**
             * The getters only ever read index 0 of the transfer list, so any later entries have
             * no effect.
             */
            public static final class TransferDetails {
                @SerializedName("enable")
                private String enable;
                @SerializedName("link")
                private String link;
                @SerializedName("transfer_text")
                private String transfer_text;
                @SerializedName("transfer_title")
                private String transfer_title;

                public final String getEnable() {
                    return this.enable;
                }

                public final String getLink() {
                    return this.link;
                }

                public final String getTransfer_text() {
                    return this.transfer_text;
                }

                public final String getTransfer_title() {
                    return this.transfer_title;
                }

                public final void setEnable(String str) {
                    this.enable = str;
                }

                public final void setLink(String str) {
                    this.link = str;
                }

                public final void setTransfer_text(String str) {
                    this.transfer_text = str;
                }

                public final void setTransfer_title(String str) {
                    this.transfer_title = str;
                }
            }

            public final ArrayList<TransferDetails> getTransfer() {
                return this.transfer;
            }

            public final String getTransfer_comment() {
                return this.transfer_comment;
            }

            public final void setTransfer(ArrayList<TransferDetails> arrayList) {
                this.transfer = arrayList;
            }

            public final void setTransfer_comment(String str) {
                this.transfer_comment = str;
            }
        }

        /**
         * Private, so instances come only through the marker constructor below.
         */
        private Companion() {
        }

        /**
         * Delegates to the private constructor; the marker argument only gives this constructor a
         * distinct signature and is not used.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    static {
        // Key names looked up through getString, which also resolves them against the XML
        // defaults; the server config and the defaults must use the same names for values to be
        // found.
        UPDATE_STR = "update_1";
        TRANSFER_STR = "transfer_1";
        MORE_APPS = "our_apps_1";
    }
}
