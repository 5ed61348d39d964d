package reporter;

/**
 * The report cache that ReporterFactory.createCache hands out.
 */
public interface Reporter {
}
