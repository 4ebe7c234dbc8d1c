/*
 * Keeps four parallel lists of effect entries, where index i in each list describes the same
 * entry.
 */
package love.photo.frame.editor.effect;

import filtertools.FilterType;

import java.util.LinkedList;

public final class EffectList {
    public LinkedList<String> labels = new LinkedList<>();
    public LinkedList<FilterType> handlers = new LinkedList<>();
    public LinkedList<Integer> ids = new LinkedList<>();
    public LinkedList<LayoutEffects.EffectLockType> types = new LinkedList<>();

    /**
     * Appends to all four lists together so they stay the same length, and gives every entry added
     * here the lock type NONE.
     */
    public final void addEffect(String str, FilterType effectHandler, int i) {
        LayoutEffects.EffectLockType effectLockType = LayoutEffects.EffectLockType.NONE;
        this.labels.add(str);
        this.handlers.add(effectHandler);
        this.ids.add(Integer.valueOf(i));
        this.types.add(effectLockType);
    }
}
