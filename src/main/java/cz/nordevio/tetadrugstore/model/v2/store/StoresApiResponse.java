/*
 * Binds a list of Store as the payload type of the shared BaseApiResponse wrapper.
 */
package cz.nordevio.tetadrugstore.model.v2.store;

import cz.nordevio.tetadrugstore.model.v2.BaseApiResponse;

import java.util.List;

public class StoresApiResponse extends BaseApiResponse<List<Store>> {
}
