package mapdata

/**
 * Data a VDFI marker carries as its tag; MTMapView hands it to its VDFI info-window click
 * listeners when such a marker is tapped.
 */
interface MapVdfiData
