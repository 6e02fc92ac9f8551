/*
 * Builds a product detail address by appending the slug to the base URL's catalogue path.
 */
package cz.nordevio.tetadrugstore.model.response;

import utils.UrlUtils;

public class ProductDetailData
{
	private String slug;

	public String getProductDetailUrl() {
		return UrlUtils.getBaseUrl() +"/eshop/katalog/" + slug;
	}
}
