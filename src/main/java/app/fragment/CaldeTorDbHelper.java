/*
 * Keeps four SQLite tables (company, project, line, note) in a database file named proof_cam_db,
 * each holding an autoincrement id plus a unique text value. Each get method reads its whole table
 * newest-first into ItemModel items. When a table is empty, the get method inserts a string
 * resource as the default and reads again, so a list it returns is never empty. Each insert method
 * adds one text row and closes the database it opened. The constructor sets the table and column
 * names and builds the CREATE statements that onCreate runs.
 */
package app.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.caldetor.datetimelocationproof.R;
import com.caldetor.datetimelocationproof.models.ItemModel;

import java.util.ArrayList;

public final class CaldeTorDbHelper extends SQLiteOpenHelper {
    /**
     * Used only to load the default string resources that fill an empty table.
     */
    public Context context;
    public final String companyTable;
    public final String projectTable;
    public final String lineTable;
    public final String noteTable;
    /**
     * Column names are part of the stored schema, so changing a string here stops the queries from
     * finding columns in databases created earlier; getColumnIndexOrThrow then throws.
     */
    public final String companyIdColumn;
    public final String companyTextColumn;
    public final String projectIdColumn;
    public final String projectTextColumn;
    public final String lineIdColumn;
    public final String lineTextColumn;
    public final String noteIdColumn;
    public final String noteTextColumn;
    /**
     * Built once in the constructor from the names above and executed only by onCreate.
     */
    public final String createCompanyTableSql;
    public final String createProjectTableSql;
    public final String createLineTableSql;
    public final String createNoteTableSql;

    public final ArrayList<ItemModel> getCompanies() {
        ArrayList arrayList = new ArrayList();
        // Reads all columns with no filter, ordered by id descending; AUTOINCREMENT ids only grow,
        // so the newest row comes first, e.g. rows with ids 1 and 2 come back as [2, 1].
        Cursor query = getReadableDatabase().query(
                this.companyTable,
                null, null, null, null, null,
                this.companyIdColumn + " DESC"
        );
        // Column indexes are looked up only when rows exist; getColumnIndexOrThrow throws
        // IllegalArgumentException if the column is missing.
        if (query.getCount() > 0) {
            int idColumnIndex = query.getColumnIndexOrThrow(this.companyIdColumn);
            int textColumnIndex = query.getColumnIndexOrThrow(this.companyTextColumn);
            // The cursor starts before the first row, so moveToNext visits every row including the
            // first.
            while (query.moveToNext()) {
                String string = query.getString(textColumnIndex);
                // A NULL text value makes this check throw a NullPointerException instead of
                // storing null in an ItemModel.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(nameCol)");
                arrayList.add(new ItemModel(string, query.getLong(idColumnIndex)));
            }
        }
        // The cursor is closed before the default insert below, which opens and closes the
        // writable database.
        query.close();
        // an empty table gets the default value and is read again
        if (arrayList.isEmpty()) {
            String defaultValue = this.context.getString(R.string.def_company_value);
            insertCompany(defaultValue);
            // The recursive call reads the table again, now with the default row, so an empty
            // table yields a one-item list holding the default text and its new id.
            arrayList.addAll(getCompanies());
        }
        return arrayList;
    }

    /**
     * Same read-or-seed pattern as getCompanies, for the line table with the def_line_value
     * default.
     */
    public final ArrayList<ItemModel> getLines() {
        ArrayList arrayList = new ArrayList();
        Cursor query = getReadableDatabase().query(
                this.lineTable, null, null, null, null, null,
                lineIdColumn + " DESC"
        );
        if (query.getCount() > 0) {
            int idColumnIndex = query.getColumnIndexOrThrow(this.lineIdColumn);
            int textColumnIndex = query.getColumnIndexOrThrow(this.lineTextColumn);
            while (query.moveToNext()) {
                String string = query.getString(textColumnIndex);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(nameCol)");
                arrayList.add(new ItemModel(string, query.getLong(idColumnIndex)));
            }
        }
        query.close();
        if (arrayList.isEmpty()) {
            String defaultValue = this.context.getString(R.string.def_line_value);
            insertLine(defaultValue);
            arrayList.addAll(getLines());
        }
        return arrayList;
    }

    /**
     * Same pattern for the note table, seeded from def_note_value.
     */
    public final ArrayList<ItemModel> getNotes() {
        ArrayList arrayList = new ArrayList();
        Cursor query = getReadableDatabase().query(
                this.noteTable, null, null, null, null, null,
                noteIdColumn + " DESC"
        );
        if (query.getCount() > 0) {
            int idColumnIndex = query.getColumnIndexOrThrow(this.noteIdColumn);
            int textColumnIndex = query.getColumnIndexOrThrow(this.noteTextColumn);
            while (query.moveToNext()) {
                String string = query.getString(textColumnIndex);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(nameCol)");
                arrayList.add(new ItemModel(string, query.getLong(idColumnIndex)));
            }
        }
        query.close();
        if (arrayList.isEmpty()) {
            String defaultValue = this.context.getString(R.string.def_note_value);
            insertNote(defaultValue);
            arrayList.addAll(getNotes());
        }
        return arrayList;
    }

    /**
     * Same pattern for the project table, seeded from def_project_value.
     */
    public final ArrayList<ItemModel> getProjects() {
        ArrayList arrayList = new ArrayList();
        Cursor query = getReadableDatabase().query(
                this.projectTable, null, null, null, null, null,
                this.projectIdColumn + " DESC"
        );
        if (query.getCount() > 0) {
            int idColumnIndex = query.getColumnIndexOrThrow(this.projectIdColumn);
            int textColumnIndex = query.getColumnIndexOrThrow(this.projectTextColumn);
            while (query.moveToNext()) {
                String string = query.getString(textColumnIndex);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(nameCol)");
                arrayList.add(new ItemModel(string, query.getLong(idColumnIndex)));
            }
        }
        query.close();
        if (arrayList.isEmpty()) {
            String defaultValue = this.context.getString(R.string.def_project_value);
            insertProject(defaultValue);
            arrayList.addAll(getProjects());
        }
        return arrayList;
    }

    public CaldeTorDbHelper(Context context) {
        // SQLiteOpenHelper compares version 3 with the version stored in the file; a database
        // created with a lower version gets onUpgrade, not onCreate.
        super(context, "proof_cam_db", null, 3);
        this.context = context;
        this.companyTable = "company";
        this.projectTable = "project";
        this.lineTable = "line";
        this.noteTable = "note";
        this.companyIdColumn = "compnay_id";
        this.companyTextColumn = "compnay_text";
        this.projectIdColumn = "project_id";
        this.projectTextColumn = "project_text";
        this.lineIdColumn = "line_id";
        this.lineTextColumn = "line_text";
        this.noteIdColumn = "note_id";
        this.noteTextColumn = "note_text";
        // For the company table this yields "CREATE TABLE company(compnay_id INTEGER PRIMARY KEY
        // AUTOINCREMENT, compnay_text TEXT, UNIQUE (compnay_text))"; the UNIQUE clause rejects a
        // second row with the same text.
        this.createCompanyTableSql = "CREATE TABLE " + companyTable + '(' + companyIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " + companyTextColumn + " TEXT, UNIQUE (" + companyTextColumn + "))";
        this.createProjectTableSql = "CREATE TABLE " + projectTable + '(' + projectIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " + projectTextColumn + " TEXT, UNIQUE (" + projectTextColumn + "))";
        this.createLineTableSql = "CREATE TABLE " + lineTable + '(' + lineIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " + lineTextColumn + " TEXT, UNIQUE (" + lineTextColumn + "))";
        this.createNoteTableSql = "CREATE TABLE " + noteTable + '(' + noteIdColumn + " INTEGER PRIMARY KEY AUTOINCREMENT, " + noteTextColumn + " TEXT, UNIQUE (" + noteTextColumn + "))";
    }

    /**
     * Inserts one company text; a null argument is rejected with an exception before the database
     * is opened.
     */
    public final void insertCompany(String company) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(company, "company");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(this.companyTextColumn, company);
        // Because the text column is UNIQUE, inserting a value that already exists fails;
        // SQLiteDatabase.insert reports that by returning -1 rather than throwing. The result is
        // ignored, so duplicates are dropped silently.
        writableDatabase.insert(this.companyTable, null, contentValues);
        // Closes the helper's database instance; later get or insert calls reopen it through
        // getReadableDatabase or getWritableDatabase.
        writableDatabase.close();
    }

    /**
     * Same as insertCompany, for the line table.
     */
    public final void insertLine(String line) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(line, "line");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(this.lineTextColumn, line);
        writableDatabase.insert(this.lineTable, null, contentValues);
        writableDatabase.close();
    }

    /**
     * Same as insertCompany, for the note table.
     */
    public final void insertNote(String note) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(note, "note");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(this.noteTextColumn, note);
        writableDatabase.insert(this.noteTable, null, contentValues);
        writableDatabase.close();
    }

    /**
     * Same as insertCompany, for the project table.
     */
    public final void insertProject(String project) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(project, "project");
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(this.projectTextColumn, project);
        writableDatabase.insert(this.projectTable, null, contentValues);
        writableDatabase.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file is first created, so all four
        // tables appear together; a null database skips table creation.
        if (db != null) {
            db.execSQL(this.createCompanyTableSql);
            db.execSQL(this.createProjectTableSql);
            db.execSQL(this.createLineTableSql);
            db.execSQL(this.createNoteTableSql);
        }
    }

    /**
     * Empty, so moving from an older schema version leaves the existing tables as they are; edits
     * to the CREATE statements reach only newly created databases.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
