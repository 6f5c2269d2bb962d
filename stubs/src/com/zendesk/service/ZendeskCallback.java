// Stand-in for the Zendesk SDK callback.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
}
