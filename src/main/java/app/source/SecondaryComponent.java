package app.source;

/**
 * The secondary part held by app.profile.model.ComponentPair; no member of it is used anywhere.
 */
public class SecondaryComponent {
}
