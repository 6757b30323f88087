package app.chart3

import android.graphics.Paint
import android.graphics.Path
import app.chartdata.CoughsChartEntry
import com.github.mikephil.charting.charts.LineChart
import j8.h_2
import p8.g_2
import q8.f_2

/**
 * Line renderer for cough entries: visible entries are joined by cubic curves, hidden entries
 * break the line, and a reject entry that follows a non-reject one starts a new segment.
 *
 * The fill of each segment is drawn before its line is drawn on top of it.
 */
internal class CoughsLineRenderer(chart: LineChart) : g_2(
    chart, chart.animator, chart.viewPortHandler
) {

    override fun r(dataSet: h_2) {
        val renderPaint = d
        renderPaint.color = dataSet.a()
        renderPaint.style = Paint.Style.STROKE
        renderPaint.pathEffect = null
        val dataProvider = k
        val trans = dataProvider.h(dataSet.d)
        val entryIndexes = g
        entryIndexes.d0(dataProvider, dataSet)
        val charts = p
        charts.reset()
        // A visible span below one draws nothing; the path was just reset.
        if (entryIndexes.d < 1) return
        var firstEntry: CoughsChartEntry? = null
        var lastEntry: CoughsChartEntry? = null
        entryIndexes.let {
            var j = it.b
            // Last index to draw, inclusive.
            val count = it.d + it.b
            while (j <= count) {
                val entry = dataSet.d(j) as CoughsChartEntry
                // A hidden entry ends the current segment; the next visible entry opens a new one
                // with moveTo.
                if (!entry.isVisible) {
                    drawFillArea(dataSet, trans, firstEntry, lastEntry)
                    lastEntry = null
                } else {
                    entry.run {
                        val currentPointX = c
                        val isRejectCurve = isReject
                        val rejectEndPoint =
                            isRejectCurve && lastEntry != null && !lastEntry!!.isReject
                        // Flushes the normal segment so the reject run is filled and stroked
                        // separately.
                        if (rejectEndPoint) {
                            drawFillArea(dataSet, trans, firstEntry, lastEntry)
                            charts.moveTo(currentPointX, a * 1.0f)
                            firstEntry = this
                            lastEntry = this
                        } else when (val previous = lastEntry) {
                            null -> {
                                charts.moveTo(currentPointX, a * 1.0f)
                                firstEntry = this
                                lastEntry = this
                            }
                            else -> {
                                // Both control points share the midpoint x, e.g. previous x 2 and
                                // current x 6 give 4, so the curve leaves and arrives flat.
                                val firstPoint = previous.c + (currentPointX - previous.c) / 2.0f
                                charts.cubicTo(
                                    firstPoint,
                                    previous.a * 1.0f,
                                    firstPoint,
                                    a * 1.0f,
                                    currentPointX,
                                    a * 1.0f
                                )
                                lastEntry = this
                            }
                        }
                    }
                }
                // Breaking here rather than through the loop test keeps j from wrapping when count
                // is Int.MAX_VALUE.
                if (j == count) break
                j++
            }
        }
        // Flushes the last open segment.
        drawFillArea(dataSet, trans, firstEntry, lastEntry)
    }

    private fun drawFillArea(
        dataSet: h_2,
        trans: f_2,
        firstEntry: CoughsChartEntry?,
        lastEntry: CoughsChartEntry?
    ) = p.let {
        // Nothing is pending, e.g. after consecutive hidden entries.
        if (it.isEmpty()) {
            return@let
        }
        // The fill uses a copy in value space because trans.c below transforms p in place. The
        // fill is drawn before the line so the line stays on top.
        if (dataSet.B) {
            q.reset()
            q.addPath(it)
            fillPath(q, dataSet, firstEntry?.c ?: 0f, lastEntry?.c ?: 0f, trans)
        }
        trans.c(it)
        n.drawPath(it, d)
        it.reset()
    }

    private fun fillPath(
        spray: Path,
        dataSet: h_2,
        firstPoint: Float,
        lastPoint: Float,
        trans: f_2,
    ) {
        val dataSetFill = dataSet.y
        val dataSetAlpha = dataSet.z
        val filledPath = spray
            .apply {
                dataSet.N.d(dataSet, k)
                    .let { fillMin ->
                        lineTo(lastPoint, fillMin)
                        lineTo(firstPoint, fillMin)
                        close()
                    }
            }
            .also(trans::c)
        p8.h_2.p(
            n,
            filledPath,
            dataSetFill,
            dataSetAlpha
        )
    }

    override fun s(entry: j8.f_2): Boolean =
        (entry as? CoughsChartEntry)?.run {
            isVisible
        } ?: false
}
