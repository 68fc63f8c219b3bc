package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

/**
 * [Link.guidance]; nothing in the program reads its contents.
 */
class Guidance
