package pl

/** How Navigator.showFragment puts a fragment into its container. */
enum class TransactionMode {
    ADD
}
