/*
 * Holds one settings row, all mutable: identifier, title, value text, position, and checked and
 * enabled flags. It overrides hashCode, equals and toString, and equals keeps Object's identity
 * comparison.
 */
package com.caldetor.datetimelocationproof.models;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsModel
{
    private String identifier;
    private String title;
    private String value;
    private int position;
    private boolean checked;
    private boolean enabled;
    /**
     * Folds identifier, title, value, position and checked together with multiplier 31, with int
     * overflow wrapping. The enabled flag takes no part. checked maps to 1231 for true and 1237
     * for false, as Boolean.hashCode does. For example, the last step with position 2 and checked
     * false adds 2 and then computes ×31 + 1237.
     */
    @Override
    public int hashCode()
    {
        return ((((this.identifier.hashCode() * 31 + this.title.hashCode()) * 31 + this.value.hashCode())
                * 31) + this.position) * 31 + (this.checked ? 1231 : 1237);
    }

    public SettingsModel(String identifier, String title, String value, int position,
                         boolean checked, boolean enabled)
    {
        super();
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        this.identifier = identifier;
        this.title = title;
        this.value = value;
        this.position = position;
        this.checked = checked;
        this.enabled = enabled;
    }

    /**
     * Delegates to Object.equals, so two separate objects with identical fields compare unequal
     * and only the same reference matches.
     */
    @Override
    public boolean equals(Object o)
    {
        return super.equals(o);
    }

    public final String getIdentifier()
    {
        return this.identifier;
    }

    public final void setIdentifier(String identifier)
    {
        Intrinsics.checkNotNullParameter(identifier, "<set-?>");
        this.identifier = identifier;
    }

    public final String getTitle()
    {
        return this.title;
    }

    public final void setTitle(String title)
    {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final String getValue()
    {
        return this.value;
    }

    public final void setValue(String value)
    {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.value = value;
    }

    public final int getPosition()
    {
        return this.position;
    }

    public final void setPosition(int position)
    {
        this.position = position;
    }

    public final boolean getChecked()
    {
        return this.checked;
    }

    public final void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public final boolean getEnabled()
    {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    /**
     * Shows the position followed by the identifier. For example, position 3 with identifier
     * "logo" gives "3 - logo".
     */
    @Override
    public String toString(){
        return position+" - "+identifier;
    }
}
