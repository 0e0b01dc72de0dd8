/*
 * Holds one PrimaryComponent and one SecondaryComponent together; both fields are public, set
 * once, and not null-checked.
 */
package app.profile.model;

import app.source.PrimaryComponent;
import app.source.SecondaryComponent;

public final class ComponentPair {

    public final PrimaryComponent primary;
    public final SecondaryComponent secondary;

    public ComponentPair(final PrimaryComponent primary, final SecondaryComponent secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
