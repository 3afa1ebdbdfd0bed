/*
 * Empty interface; TutorialListAdapter.helper has this type and is cast to
 * PresetTutorialScrollListener when used.
 */
package app.tutorial;

public interface PlayableItem {
}
