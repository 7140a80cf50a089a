package graphdata

/** The points of one line chart: x labels and y values, in order. */
data class ChartLineData(val labels: List<String>, val values: List<Float>)
