package cz.nordevio.tetadrugstore.model.v2.banner;

import cz.nordevio.tetadrugstore.model.v2.BaseApiResponse;

import java.util.List;

/**
 * Reprezentuje seznam bannerů.
 */
public class BannersApiResponse extends BaseApiResponse<List<Banner>>
{
}
