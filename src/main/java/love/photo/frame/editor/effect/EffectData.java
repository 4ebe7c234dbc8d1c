/*
 * Holds two parallel lists, lock types and labels, stored as the very list objects it is given.
 */
package love.photo.frame.editor.effect;

import java.util.List;

public final class EffectData {
    public List<LayoutEffects.EffectLockType> types;
    public List<String> labels;

    public EffectData(List<LayoutEffects.EffectLockType> list, List<String> list2) {
        this.types = list;
        this.labels = list2;
    }
}
