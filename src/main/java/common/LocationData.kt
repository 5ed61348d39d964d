package common

/**
 * The scene points an "hqg" work is made at: names()[i] lies at coordinates()[2i] (longitude) and
 * coordinates()[2i + 1] (latitude).
 */
object LocationData {

    private val NAMES = arrayOf("point1", "point2", "point3")

    private val COORDINATES = doubleArrayOf(108.95, 34.27, 108.96, 34.25, 108.97, 34.26)

    fun names(): Array<String> = NAMES

    fun coordinates(): DoubleArray = COORDINATES
}
