package model;

/**
 * One row of the language grid: its flag drawable and its name.
 */
public class LanguageItem {
    public int flagResId;
    public String name;
}
