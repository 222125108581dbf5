package types

/** The kinds of gold bubble on the home page: gold coins, a barrier to unlock, an H5 entry. */
enum class RandomTypeCodes(val code: Int) {
    point(1),
    barrier(2),
    h5(3)
}
