package maps;

/**
 * A source of map views: each provider names the map fragment class whose views are recorded as
 * maps.
 */
public interface MapProvider {
}
