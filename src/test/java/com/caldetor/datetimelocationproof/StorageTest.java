/*
 * Checks that every way of obtaining a PreferenceHelper — Companion.getInstance, getInstance and
 * the get, invoke and create methods of factory — reads and writes the same stored values. It also
 * checks that CaldeTorDbHelper's pick lists open with a default entry and list new entries first.
 */
package com.caldetor.datetimelocationproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.fragment.CaldeTorDbHelper;

import com.caldetor.datetimelocationproof.models.ItemModel;
import com.caldetor.datetimelocationproof.models.LogoUri;
import com.caldetor.datetimelocationproof.utils.PreferenceHelper;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preferences file and the pick-list database. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyCallerNameReadsAndWritesTheOneFile() {
        // Three values are written through three access paths and read back through a fourth.
        PreferenceHelper.Companion.getInstance(context).putInt(2, "timerVal");
        PreferenceHelper.factory.get(context).putBoolean("has_pro", true);
        PreferenceHelper.getInstance(context).putString("custom_text", "site 4");
        PreferenceHelper prefs = PreferenceHelper.factory.invoke(context);
        assertEquals(2, prefs.getInt(0, "timerVal"));
        assertTrue(prefs.getBoolean("has_pro", false));
        assertEquals("site 4", prefs.prefs.getString("custom_text", null));
        // On a fresh store the colour list is empty.
        assertEquals(0, prefs.getColorsList().size());

        ArrayList<LogoUri> logos = new ArrayList<>();
        logos.add(new LogoUri("content://logo/1", true));
        prefs.saveLogoModels(context, logos);
        // The saved logo is read back through yet another instance.
        assertEquals("content://logo/1", PreferenceHelper.factory.create(context).getLogoUris(context).get(0).getLogoUri());
    }

    @Test
    public void pickListsStartWithTheirDefaultAndListNewestFirst() {
        // A fresh database already holds the default company.
        CaldeTorDbHelper db = new CaldeTorDbHelper(context);
        assertEquals("Company", db.getCompanies().get(0).getTitle());
        db.insertCompany("Acme");
        // Adding Acme twice still gives two companies, the default plus one Acme, so the duplicate
        // is not kept.
        db.insertCompany("Acme");
        db.insertNote("gate 2");
        ArrayList<ItemModel> companies = db.getCompanies();
        assertEquals(2, companies.size());
        // The newest entry comes before the default.
        assertEquals("Acme", companies.get(0).getTitle());
        assertEquals("gate 2", db.getNotes().get(0).getTitle());
        assertEquals(1, db.getNotes().size());
        // Untouched project and line lists show their default first entry.
        assertEquals("Project", db.getProjects().get(0).getTitle());
        assertEquals("Line", db.getLines().get(0).getTitle());
    }
}
