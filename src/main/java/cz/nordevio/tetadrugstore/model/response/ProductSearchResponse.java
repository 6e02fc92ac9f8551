/*
 * Wraps product search results and exposes only the first product, or null when the list is empty.
 */
package cz.nordevio.tetadrugstore.model.response;

import java.util.List;

public class ProductSearchResponse
{
	private List<ProductDetailData> products;

	public ProductDetailData getMainProduct() {
		if (products.isEmpty()) {
			return null;
		} else {
			return products.get(0);
		}
	}
}
