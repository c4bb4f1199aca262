package com.zenvotra.app.di

import dagger.Module

@Module
object RepositoryModule
