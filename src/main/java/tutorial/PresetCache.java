package tutorial;

/**
 * The setup panel's slot for the presets it has loaded (GamePadSetupPanel.presetCache); the panel
 * keeps the loaded rows themselves in presetCacheList.
 */
public final class PresetCache {
}
