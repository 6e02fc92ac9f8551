package cz.nordevio.tetadrugstore.api;

/**
 * Endpointy JSON API (kolekce v "hydra:member").
 */
public interface TetaApi {
}
