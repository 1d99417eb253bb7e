/*
 * Empty marker type; FocusChangeListener casts its Tag to PlayerService.
 */
package app.artwork;

public interface Tag {
}
