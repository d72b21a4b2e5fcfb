package com.stepstone.base.network.generic;

import components.RequestComponentsHolder;
import hostcomponent.HostRequestComponent;
import localecomponent.LocaleRequestComponent;

/**
 * A query or mutation sent to the graphql endpoint; the query is the body.
 */
public abstract class GraphQlRequest<RESPONSE> extends SCResponseJsonRequest<RESPONSE> {

    protected GraphQlRequest(RequestMethod requestMethod,
                             RequestComponentsHolder<? extends LocaleRequestComponent, ? extends HostRequestComponent> requestComponentsHolder) {
        super("graphql", requestMethod, requestComponentsHolder);
    }
}
