package app.source;

/**
 * The primary part held by app.profile.model.ComponentPair; no member of it is used anywhere.
 */
public class PrimaryComponent {
}
