/*
 * Pairs a Talent with a selected flag that click handling toggles.
 */
package app.talent;

public class TalentItem {

    /**
     * 被选中的
     */
    public boolean selected;

    /**
     * 才能
     */
    public Talent talent;


    public TalentItem(Talent talent) {
        this.talent = talent;
    }
}
