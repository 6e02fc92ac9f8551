package cz.nordevio.tetadrugstore.model.v2.action;

import cz.nordevio.tetadrugstore.model.v2.BaseApiResponse;

import java.util.List;

/**
 * Reprezentuje seznam akcí.
 */
public class ActionsApiResponse extends BaseApiResponse<List<Action>>
{
}
