package callbacks;

/**
 * The owner of a font list (DialogInputText), which records the font picked.
 */
public interface FontListener {
}
