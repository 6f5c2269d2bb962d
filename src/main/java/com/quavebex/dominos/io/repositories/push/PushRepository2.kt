package com.quavebex.dominos.io.repositories.push

import com.quavebex.dominos.io.network.ApiInterface

interface PushRepository2

class PushRepository3(private val api: ApiInterface) : PushRepository2
