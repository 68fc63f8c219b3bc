package stacktrace;

/**
 * Filters stack traces by chaining multiple filters together.
 *
 * @see StackTraceFilter
 */
public class StackTraceFilterChain implements StackTraceFilter {

    public final StackTraceTrimmer trimmer;
    public final int maxDepth;
    public final StackTraceFilter[] filters;

    /**
     * Creates a stack trace filter with an ordered list of filters.
     * <p>
     * The filters in this chain will be executed as long as the length of stack trace exceeds [maxDepth].
     *
     * @param selectedCallSitesNum The maximum sampling frames of a call stack
     * @param filters          The ordered list of filters which will be applied as long as the stack trace length exceeds maxDepth
     */
    public StackTraceFilterChain(int selectedCallSitesNum, StackTraceFilter... filters) {
        // maxDepth and the trimmer share the same limit, so the final trim never goes below what
        // the filters aim for.
        maxDepth = selectedCallSitesNum;
        this.filters = filters;
        trimmer = new StackTraceTrimmer(selectedCallSitesNum);
    }

    /**
     * Takes stack trace, applies filters in order, then finally trims the stack trace to [maxDepth] length.
     *
     * @param stackTrace A long stack trace
     * @return A possibly trimmed stack trace
     * @see StackTraceTrimmer
     */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        // Traces already within maxDepth are returned as the same array, and no filter runs.
        if (stackTrace.length <= maxDepth) {
            return stackTrace;
        }

        StackTraceElement[] filteredStackTrace = stackTrace;
        for (StackTraceFilter filter : filters) {
            // Later filters are skipped once an earlier filter brings the trace within maxDepth.
            if (filteredStackTrace.length <= maxDepth) {
                break;
            }
            filteredStackTrace = filter.filter(filteredStackTrace);
        }

        // The trimmer runs only if the filters still leave the trace longer than maxDepth.
        return filteredStackTrace.length > maxDepth ? trimmer.trim(filteredStackTrace) : filteredStackTrace;
    }

}
