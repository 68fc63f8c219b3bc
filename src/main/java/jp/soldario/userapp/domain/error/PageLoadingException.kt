package jp.soldario.userapp.domain.error

/**
 * PageLoadingException
 *
 * @property firstPage Is first page or not
 * @property cause Exception for actual error
 */
class PageLoadingException(
	val firstPage: Boolean,
	override val cause: Throwable
) : Exception(cause)
