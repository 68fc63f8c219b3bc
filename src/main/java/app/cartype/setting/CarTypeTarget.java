package app.cartype.setting;

/**
 * Sealed to exactly two singleton cases, so a check against CarTypeTargetOne and CarTypeTargetTwo
 * covers every value.
 */
public sealed interface CarTypeTarget permits CarTypeTarget.CarTypeTargetOne, CarTypeTarget.CarTypeTargetTwo {

    final class CarTypeTargetOne implements CarTypeTarget {
        public static final CarTypeTargetOne INSTANCE = new CarTypeTargetOne();
    }

    final class CarTypeTargetTwo implements CarTypeTarget {
        public static final CarTypeTargetTwo INSTANCE = new CarTypeTargetTwo();
    }

}
