package app.talent;

import java.util.Comparator;
import java.util.HashMap;

/**
 * Orders achievements: those with a tick value come first by ascending tick, and those without are
 * ordered by hide flag and grade.
 */
public final class TickComparator implements Comparator {

    public final LifeManager lifeManager;

    public final HashMap ticks;

    public TickComparator(LifeManager lifeManager, HashMap hashMap) {
        this.lifeManager = lifeManager;
        this.ticks = hashMap;
    }

    @Override
    public final int compare(Object obj, Object obj2) {

        AchievementBean data1 = (AchievementBean) obj;
        AchievementBean data2 = (AchievementBean) obj2;

        // A missing id yields null, which places the item after every ticked one.
        Long num1 = (Long) ticks.get(data1.getId());
        Long num2 = (Long) ticks.get(data2.getId());
        if (num1 != null && num2 != null) {
            long ticks1 = num1;
            long ticks2 = num2;

            return ticks1 < ticks2 ? -1 : ticks1 == ticks2 ? 0 : 1;
        } else if (num1 == null && num2 == null) {
            int hide1 = data1.getHide();
            if (hide1 == 1 && data2.getHide() == 1) {
                int result = Integer.compare(data1.getGrade(), data2.getGrade());
                // This branch runs only when the grades are equal, so the subtraction is always 0
                // and the result stays 0.
                if (result == 0) {
                    result = data2.getGrade() - data1.getGrade();
                }
                return result;
            } else if (hide1 == 0) {
                int hide2 = data2.getHide();
                if (hide2 == 0) {

                    return Integer.compare(data1.getGrade(), data2.getGrade());
                } else {

                    return -1;
                }
            }
        } else if (num1 != null) {

            return -1;
        } else if (num2 != null) {

            return 1;
        }

        // Reached for untimed pairs whose hide flags do not match a rule above; the result is 1
        // whichever order they are compared in.
        return 1;
    }
}
